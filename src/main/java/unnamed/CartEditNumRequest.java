/*
 * Does the worker-thread work of confirming a new quantity. It reads the editing position and edit
 * count from the cart view and sends them, with the cart line's id, to the edit-number endpoint,
 * then parses the StatusInfo section. Success or failure, the result goes to a CartItemUpdater
 * posted on the cart view's handler. A thrown exception becomes a ContentInfo built from a null
 * JSON object that carries the exception's message.
 */
package unnamed;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopCartView;

import org.json.JSONObject;

final class CartEditNumRequest implements Runnable {
	final ConfirmEditClickListener parent;

	CartEditNumRequest(ConfirmEditClickListener parent){
		this.parent = parent;
	}

	@Override
	public final void run(){
		try {
			BaseActivity activity = this.parent.parent.adapter.activity;
			// The position is read when the thread runs, so it is whichever position the last
			// touch on a quantity view stored.
			long cartId = ((CartItem)this.parent.parent.adapter.items.get(WeShopCartView.getEditingPosition(this.parent.parent.adapter.cartView))).cartId;
			int num = WeShopCartView.getEditCount(this.parent.parent.adapter.cartView);
            
			// Example: cart id 12 and count 3 give the base URL, then the edit path with the
			// extension, then ?cartid=12&Num=3, then the common parameters.
			String httpUrl = new StringBuilder(String.valueOf(UrlConfig.getServerUrl(activity, "")))
               .append("/weshop/order/WsShopCartEditNum.").append(UrlConfig.extension)
               .append("?cartid=").append(cartId)
               .append("&Num=").append(num)
               .append(UrlConfig.getCommonParams(activity)).toString();
			
			String httpResult = HttpClient.request(activity, httpUrl, 0, true, false).getSection("StatusInfo");
			
			ContentInfo apiResult = new ContentInfo(httpResult);

			// 解析服务器response result
			WeShopCartView.getHandler(this.parent.parent.adapter.cartView).post(new CartItemUpdater(this, apiResult));
		} catch (Exception e) {
			// An exception is posted as a failed edit with its message.
			e.printStackTrace();
			ContentInfo failed = new ContentInfo((JSONObject) null);
			failed.message = e.getMessage();
			WeShopCartView.getHandler(this.parent.parent.adapter.cartView).post(new CartItemUpdater(this, failed));
		}
	}
}
