package unnamed;

/** The trailing "more" row of a commodity list. */
public final class CommodityExtra extends CommodityItem {
}
