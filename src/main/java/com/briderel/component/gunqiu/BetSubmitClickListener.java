/*
 * Opens a numeric bet keyboard when the bet area is clicked, seeded with the amount the owner
 * dialog currently shows. The keyboard's confirmed value goes to BetSubmitResultListener, which
 * writes it back into the same dialog.
 */
package com.briderel.component.gunqiu;

import android.text.TextUtils;
import android.view.View;

import com.briderel.component.MultipleKeyboard;

class BetSubmitClickListener implements View.OnClickListener {
    final InstantQuessBetDialog owner;

    BetSubmitClickListener(InstantQuessBetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The slide bar reports isSelector as true from touch down until its controls reset, so a
        // click that arrives during a slide is ignored.
        if (owner.slideBar.isSelector()) {
            return;
        }
        // The shown text carries the 金豆 suffix, so "150金豆" becomes "150"; an empty field falls
        // back to "20" in the setup call.
        String currentAmount = owner.betAmountEdit.getText().toString().replace("金豆", "");
        MultipleKeyboard keyboard = new MultipleKeyboard(owner.context);
        keyboard.setup("gq", "20", TextUtils.isEmpty(currentAmount) ? "20" : currentAmount, "1",
                owner.isLoading, owner.isSubmitting, 1L);
        keyboard.setUnitBeans(true);
        keyboard.setUnitSuffix("金豆");
        keyboard.show(owner.context, owner.anchorView);
        keyboard.setMultipleOptions("100", "500", "2000", "5000", "10000");
        keyboard.setMaxBet(owner.normalizeQuota(owner.quota));
        keyboard.setConfirmListener(new BetSubmitResultListener(this));
    }
}
