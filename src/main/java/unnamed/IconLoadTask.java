/*
 * Loads an icon bitmap in an AsyncTask and puts it into an ImageView in HTML mode. doInBackground
 * takes the first URL, reads the bitmap from a file cache keyed by that URL, or downloads, scales
 * and caches it. onPostExecute sets the image, adds IconClickListener when display mode is 0, and
 * marks the activity as having an image. The activity's load latch is counted down whether or not
 * an icon loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2672211.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  /**
   * IconClickListener reads this list and runs its first entry when the icon is tapped.
   */
  ArrayList items;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadIcon((String[])paramArrayOfObject);
  }

  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    // A null result means the decode or download failed, so the image view is left as it was.
    if (localBitmap != null)
    {
      this.imageView.setImageBitmap(localBitmap);
      if (this.activity.display.mode == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setHasImage(this.activity, true);
    }
    HtmlModeActivity.getLoadLatch().countDown();
  }

  public IconLoadTask(HtmlModeActivity paramHtmlModeActivity, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = paramHtmlModeActivity;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  // loads the icon from the local cache, or downloads it, scales it to 60% of the screen width and caches it
  private Bitmap loadIcon(String[] urls)
  {
    FileOutputStream localFileOutputStream;
    Bitmap localBitmap = null;
    try{
      String url = urls[0];
      // The same URL always maps to the same "ZHUI_ICONCACHE_…png" file, so later loads of that
      // URL read from disk.
      StringBuilder localStringBuilder = new StringBuilder().append("ZHUI_ICONCACHE_").append(DensityUtil.toKey(url)).append(".png");
      String fileName = localStringBuilder.toString();
      if (this.activity.getFileStreamPath(fileName).exists())
      {
        localBitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
      }
      else
      {
        Bitmap downloaded = HttpClient.getBitmap(this.context, url);
        // If the download yields null, this line throws. The catch below logs it and the task
        // returns null.
        int height = downloaded.getHeight();
        int width = downloaded.getWidth();
        int scaledWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        // Integer math keeps the aspect ratio. For example, a display width of 480 gives 288, and
        // a 200x100 icon becomes 288 by 100*288/200 = 144.
        scaledWidth = scaledWidth * 60 / 100;
        int scaledHeight = height * scaledWidth / width;
        localBitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, scaledHeight, true);
        // The full-size download is released once the scaled copy exists.
        downloaded.recycle();
        // The cache is visible only to this app.
        localFileOutputStream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
        // PNG is lossless, so the quality value 90 has no effect.
        localBitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        localFileOutputStream.close();
      }
    }
    catch (Exception localException)
    {
      // Any failure is only logged. The result is null if the failure came before scaling, or the
      // scaled bitmap if only the cache write failed.
      localException.printStackTrace();
    }
    return localBitmap;
  }
}
