/*
 * Holds one receiver address as public fields. They are filled either by hand after the empty
 * constructor or from a JSON object. The JSON constructor reads every field with optInt, optString
 * or optBoolean. As a result, a missing key gives 0, false or "" instead of throwing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One receiver address of the user, shared by the address screens and the order screens; texts default to "". */
public final class ReceiverInfo implements Serializable {
	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	public String address = "";
	public String receiverName = "";
	public String mobile = "";
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;
	public String fullAddress = "";

	public ReceiverInfo() {
	}

	/**
	 * A null o throws a NullPointerException on the first optInt call, before any field is set.
	 */
	public ReceiverInfo(JSONObject o) {
		id = o.optInt("id");
		provinceId = o.optInt("provinceId");
		cityId = o.optInt("cityId");
		districtId = o.optInt("districtId");
		address = o.optString("address");
		receiverName = o.optString("receiverName");
		mobile = o.optString("mobile");
		postCode = o.optString("postCode");
		areaCode = o.optString("areaCode");
		phoneNumber = o.optString("phoneNumber");
		phoneExt = o.optString("phoneExt");
		isDefault = o.optBoolean("isDefault");
		fullAddress = o.optString("fullAddress");
	}
}
