/*
 * Turns a ModulePage into child views, one per block, chosen by the block's type; a type outside 0
 * to 8 adds nothing. render can be called again: before building, it clears the children, the
 * gallery touch lists, the page counter, the roller timer and the gallery threads. Helper classes
 * reach back into this layout through the static accessors. Those accessors read the activity
 * stored by render, so render must have run before they are used. The touch listener is registered
 * with the activity only on the first render.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2672211.BaseActivity;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.FrameImageLayout;
import unnamed.GalleryAutoScrollTask;
import unnamed.GalleryLayout;
import unnamed.ImageLoader;
import unnamed.InflatedViewLayout;
import unnamed.ItemGroup;
import unnamed.ItemTextView;
import unnamed.ModuleCardAdapter;
import unnamed.ModuleCardClickListener;
import unnamed.ModuleGridLayout;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleListClickListener;
import unnamed.ModuleListLayout;
import unnamed.ModulePage;
import unnamed.ModulePageTouchListener;
import unnamed.PageTimerTask;
import unnamed.PageUpdateHandler;
import unnamed.PointGalleryAutoScrollTask;
import unnamed.PointGalleryLayout;
import unnamed.PointGallerySelectedListener;
import unnamed.RollerLayout;
import unnamed.SearchBarLayout;
import unnamed.SearchClickListener;

/**
 * Draws a module's blocks natively, one under another. Block types: 0 gallery, 1 gallery with dots,
 * 2 card grid, 3 icon list, 4 timed roller, 5 search bar, 6 the layout that the server names,
 * 7 text rows, 8 framed images.
 */
public final class ModulePageLayout extends LinearLayout {
	/** Advances the roller on message 1. */
	public Handler handler;
	private BaseActivity activity;
	/**
	 * Kept parallel by index: isBlocked pairs entry i of this list with entry i of
	 * firstItemStates, so the two must grow together.
	 */
	private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
	private final ArrayList<Boolean> firstItemStates = new ArrayList<Boolean>();
	/**
	 * Roller page counter; render resets it to 0, and the static setters move it.
	 */
	private int currentPage;
	/**
	 * Timer driving the roller; it is cancelled and cleared at the start of each render.
	 */
	private Timer timer;
	/** The galleries' scrolling threads, interrupted when the page is drawn again or leaves the window. */
	private final ArrayList<Thread> daemons = new ArrayList<Thread>();

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void render(ModulePage page, BaseActivity activity) {
		// Only the first render registers the touch listener, so later renders don't add a second
		// one.
		if (this.activity == null) {
			activity.addTouchListener(new ModulePageTouchListener(this, activity));
		}
		this.activity = activity;
		removeAllViews();
		touchStates.clear();
		firstItemStates.clear();
		currentPage = 0;
		// The old timer and threads are stopped first so they no longer drive views that
		// removeAllViews has dropped.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		stopDaemons();
		for (int i = 0; i < page.blocks.size(); i++) {
			ModulePage.Block block = (ModulePage.Block) page.blocks.get(i);
			switch (block.type) {
			case 0:
				GalleryLayout gl = new GalleryLayout(this, activity);
				// Gallery cards always use card style 2; the block's own cardStyle is used only by
				// the grid in case 2.
				gl.gallery.setAdapter(new ModuleCardAdapter(this, activity, block.groups, 2, block.style));
				gl.gallery.setOnItemClickListener(new ModuleListClickListener(this, block.groups));
				addView(gl);
				// Started after addView, and the thread is recorded so that the next render or
				// detaching interrupts it.
				startDaemon(new GalleryAutoScrollTask(this, gl, block.groups, block.style));
				break;
			case 1:
				PointGalleryLayout pgl = new PointGalleryLayout(this, activity);
				pgl.gallery.setAdapter(new ModuleCardAdapter(this, activity, block.groups, 2, block.style));
				pgl.gallery.setOnItemClickListener(new ModuleListClickListener(this, block.groups));
				pgl.gallery.setOnItemSelectedListener(new PointGallerySelectedListener(this, pgl));
				// One dot per group, so the dots match the gallery's items.
				pgl.pointPage.setPageCount(block.groups.size());
				addView(pgl);
				startDaemon(new PointGalleryAutoScrollTask(this, pgl, block.groups));
				break;
			case 2:
				ModuleGridLayout grid = new ModuleGridLayout(this, activity);
				// A columns value of 0 or less falls back to a single column.
				grid.grid.setNumColumns(Math.max(1, block.style.columns));
				grid.grid.setAdapter(new ModuleCardAdapter(this, activity, block.groups, block.cardStyle, block.style));
				grid.grid.setOnItemClickListener(new ModuleListClickListener(this, block.groups));
				addView(grid);
				break;
			case 3:
				ModuleListLayout list = new ModuleListLayout(this, activity);
				list.list.setAdapter(new ModuleItemAdapter(this, activity, block.groups, block.style));
				list.list.setOnItemClickListener(new ModuleListClickListener(this, block.groups));
				addView(list);
				break;
			case 4:
				RollerLayout roller = new RollerLayout(this, activity);
				// The public handler is replaced for each roller block, so with two roller blocks
				// only the later one is reached through it.
				handler = new PageUpdateHandler(this, block.groups.size(), roller, block.style, new ModuleItemAdapter(this, activity, block.groups, block.style), null);
				addView(roller);
				// A daemon timer cannot keep the process alive; the task runs at once (delay 0)
				// and then every 3000 ms.
				timer = new Timer(true);
				timer.schedule(new PageTimerTask(this), 0, 3000);
				break;
			case 5:
				SearchBarLayout search = new SearchBarLayout(this, activity);
				search.searchButton.setOnClickListener(new SearchClickListener(this, search, block.style));
				addView(search);
				break;
			case 6:
				InflatedViewLayout named = new InflatedViewLayout(this, activity, block.viewName);
				// Only the first group's click is wired, so a block with no groups gives a view
				// that does nothing when tapped.
				if (block.groups.size() > 0) {
					named.setOnClickListener(new ModuleCardClickListener(this, (ItemGroup) block.groups.get(0)));
				}
				addView(named);
				break;
			case 7:
				for (int j = 0; j < block.groups.size(); j++) {
					ItemGroup group = (ItemGroup) block.groups.get(j);
					// A row counts as selected when its group's first item is selected; a group
					// with no items counts as unselected.
					ItemTextView text = new ItemTextView(this, activity, block.style, group.items.size() > 0 && ((ActionItem) group.items.get(0)).selected);
					text.itemText.setText(group.title);
					text.setOnClickListener(new ModuleCardClickListener(this, group));
					addView(text);
				}
				break;
			case 8:
				for (int j = 0; j < block.groups.size(); j++) {
					ItemGroup group = (ItemGroup) block.groups.get(j);
					FrameImageLayout frame = new FrameImageLayout(this, activity);
					// The image is asked for at the screen's width with a height of 0.
					activity.imageLoader.loadImage(activity, group.image, frame.image, activity.defaultImage, activity.screenWidth, 0, null, 0);
					frame.setOnClickListener(new ModuleCardClickListener(this, group));
					addView(frame);
				}
				break;
			}
		}
	}

	/**
	 * A daemon thread cannot keep the app alive; it is remembered here so stopDaemons can reach
	 * it.
	 */
	private void startDaemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
		daemons.add(thread);
	}

	/**
	 * interrupt only asks a task to stop, and the task must check for it; the list is cleared so
	 * no thread is interrupted twice.
	 */
	private void stopDaemons() {
		for (Thread thread : daemons) {
			thread.interrupt();
		}
		daemons.clear();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Without this, the scrolling threads keep running for a page that is no longer on screen.
		stopDaemons();
		super.onDetachedFromWindow();
	}

	/** True while a gallery is touched off its first item. */
	public static boolean isBlocked(ModulePageLayout layout) {
		// For example, touch states [true, false] and first-item states [false, true] give true at
		// index 0. firstItemStates must be at least as long as touchStates.
		for (int i = 0; i < layout.touchStates.size(); i++) {
			if (layout.touchStates.get(i) && !layout.firstItemStates.get(i)) {
				return true;
			}
		}
		return false;
	}

	public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
		return layout.touchStates;
	}

	public static ArrayList<Boolean> getFirstItemStates(ModulePageLayout layout) {
		return layout.firstItemStates;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		// The full screen width, with no padding taken off.
		return layout.activity.screenWidth;
	}

	/** The width inside the layout's padding. */
	public static int getInnerWidth(ModulePageLayout layout) {
		// For example, a 1080 px screen with 20 px padding on each side gives 1040.
		return layout.activity.screenWidth - layout.getPaddingLeft() - layout.getPaddingRight();
	}

	/** The extra spacing between lines of text rows, in pixels. */
	public static int getSpacing(ModulePageLayout layout) {
		return DensityUtil.dipToPx(layout.activity, 2f);
	}

	public static Context getHostContext(ModulePageLayout layout) {
		return layout.activity;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static int getCurrentPage(ModulePageLayout layout) {
		return layout.currentPage;
	}

	public static void setCurrentPage(ModulePageLayout layout, int page) {
		layout.currentPage = page;
	}

	public static void incrementPage(ModulePageLayout layout) {
		// Counts up with no bound or wrap.
		layout.currentPage++;
	}
}
