/*
 * Confirms the quantity dialog. It always dismisses and forgets the dialog first. It then checks
 * the edit count against the edited row's stock and against zero, showing a toast and stopping if
 * either check fails, and otherwise starts CartEditNumRequest on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopCartView;

final class ConfirmEditClickListener implements View.OnClickListener {
    final CartNumberDialogListener parent;

    ConfirmEditClickListener(CartNumberDialogListener parent){
    	this.parent = parent;
    }

    @Override
    public final void onClick(View paramView)
    {
       WeShopCartView.getNumberDialog(this.parent.adapter.cartView).dismiss();
       // Clearing the stored dialog makes the next quantity click build a new one.
       WeShopCartView.setNumberDialog(this.parent.adapter.cartView, null);
       // Example: with stock 5, an edit count of 6 stops here and 0 stops at the next check, while
       // 3 passes both.
       if (WeShopCartView.getEditCount(this.parent.adapter.cartView) > this.parent.adapter.items
          .get(WeShopCartView.getEditingPosition(this.parent.adapter.cartView)).stock)
       {
          Toast.makeText(this.parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
          return;
       }
       if (WeShopCartView.getEditCount(this.parent.adapter.cartView) <= 0)
       {
          Toast.makeText(this.parent.adapter.activity, "购买数量必须大于0", Toast.LENGTH_SHORT).show();
          return;
       }
       new Thread( new CartEditNumRequest(this)).start();
    }
}
