package unnamed;

import java.io.Serializable;

/** The module group an action was picked from, passed along (extra "InnerItem") when it offers several. */
public final class InnerItem implements Serializable {
	public boolean fromGroup;
	public ItemStyle style;
	public ItemGroup group;

	public InnerItem(boolean fromGroup, ItemStyle style, ItemGroup group) {
		this.fromGroup = fromGroup;
		this.style = style;
		this.group = group;
	}
}
