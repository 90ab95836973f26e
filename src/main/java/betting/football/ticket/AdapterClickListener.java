/*
 * Click handler attached to each notice row; it keeps its JcNoticeAdapter and takes no action when
 * clicked.
 */
package betting.football.ticket;

import android.view.View;

 class AdapterClickListener implements View.OnClickListener {
    final JcNoticeAdapter adapter;

    AdapterClickListener(JcNoticeAdapter adapter) {
       this.adapter =adapter;
    }
    @Override
    public void onClick(View view) {

    }
}
