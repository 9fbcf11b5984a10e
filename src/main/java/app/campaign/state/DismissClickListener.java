package app.campaign.state;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final int switching_field;
    public final ConfirmBottomSheetFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 only calls dismiss. Any other value runs the confirm callback first and then calls dismiss,
        // so the action fires before the sheet goes.
        switch (this.switching_field) {
            case 0:
                BottomSheetDialogFragment bottomSheet = this.fragment;
                bottomSheet.dismiss();
                return;
            default:
                ConfirmBottomSheetFragment confirmBottomSheetFragment = this.fragment;
                confirmBottomSheetFragment.getOnConfirm().invoke();
                confirmBottomSheetFragment.dismiss();
                return;
        }
    }

    public DismissClickListener(ConfirmBottomSheetFragment confirmBottomSheetFragment, int i) {
        this.switching_field = i;
        this.fragment = confirmBottomSheetFragment;
    }
}
