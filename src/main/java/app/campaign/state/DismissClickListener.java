package app.campaign.state;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfirmBottomSheetFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 only calls dismiss. Any other value runs the confirm callback first and then calls dismiss,
        // so the action fires before the sheet goes.
        switch (this.mode) {
            case 0:
                this.fragment.dismiss();
                return;
            default:
                ConfirmBottomSheetFragment confirmBottomSheetFragment = this.fragment;
                confirmBottomSheetFragment.getOnConfirm().invoke();
                confirmBottomSheetFragment.dismiss();
                return;
        }
    }

    public DismissClickListener(ConfirmBottomSheetFragment confirmBottomSheetFragment, int i) {
        this.mode = i;
        this.fragment = confirmBottomSheetFragment;
    }
}
