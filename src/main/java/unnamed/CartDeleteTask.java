/*
 * Deletes one cart entry on the server. It builds the delete URL from the entry's cart id and the
 * common parameters, sends the request and wraps the reply in a CartChangeResult. No view is
 * touched here: success posts CartDeleteSuccessRunnable, and a failed status or any thrown
 * exception posts CartDeleteResultUpdater to the cart view's handler.
 */
package unnamed;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.view.WeShopCartView;

import org.json.JSONObject;

final class CartDeleteTask implements Runnable {
    /**
     * The delete request whose owner supplies the item, adapter and activity; the posted runnables
     * reach the cart through this field.
     */
    final CartDeleteRequest listener;

    CartDeleteTask(CartDeleteRequest deleteRequest) {
        this.listener = deleteRequest;
    }

    @Override
    public final void run() {
       try {
            // A non-numeric cartId throws here; the catch below shows the exception's message as a
            // failed delete.
            long cartId = Long.parseLong("" + this.listener.owner.item.cartId);
            BaseActivity activity = listener.owner.adapter.activity;
            String endPoint = UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsShopCartDel." + UrlConfig.extension + "?cartid="
                    + cartId + UrlConfig.getCommonParams(activity);
            CartChangeResult response = new CartChangeResult(HttpClient.request(activity, endPoint, 0, true, false));
            if (response.status.success) {
                // The badge takes the count left in the cart, 0 included once the cart is empty.
                if (response.cartCount >= 0) MyApplication.cartCount = response.cartCount;
                WeShopCartView.getHandler(listener.owner.adapter.cartView).post(new CartDeleteSuccessRunnable(this));
            } else {
                WeShopCartView.getHandler(listener.owner.adapter.cartView).post(new CartDeleteResultUpdater(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A result built from an empty JSON object carries the exception's message, so thrown
            // errors and server errors share one display path.
            CartChangeResult failed = new CartChangeResult(new JSONObject());
            failed.status.message = e.getMessage();
            WeShopCartView.getHandler(listener.owner.adapter.cartView).post(new CartDeleteResultUpdater(this, failed));
        }
    }
}
