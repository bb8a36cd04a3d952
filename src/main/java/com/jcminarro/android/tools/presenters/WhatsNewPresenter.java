/*
 * Shows a what's-new notice each time the app version changes. On a background thread it compares
 * the given version code with the stored one and, if they differ, stores the new code and asks the
 * view on the main thread to show the notice. A view must be set first, or checkIfShowWhatsNew
 * throws.
 */
package com.jcminarro.android.tools.presenters;

import com.jcminarro.android.tools.data.Data;
import com.jcminarro.android.tools.executor.ThreadFacade;

public class WhatsNewPresenter {

    private final Data data;
    private final ThreadFacade threadFacade;
    private WhatsNewView view;

    public WhatsNewPresenter(Data data, ThreadFacade threadFacade) {
        this.data = data;
        this.threadFacade = threadFacade;
    }

    public void checkIfShowWhatsNew(final int currentVersionCode) {
        checkWhatsNewViewAlreadySetted();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                int oldVersionCode = data.getVersionCode();
                // Any difference triggers the notice. Example: stored 3, current 4 stores 4 and
                // shows it, and a later call with 4 does nothing. Going back from 4 to 3 also
                // shows it, since only inequality is checked.
                if (currentVersionCode != oldVersionCode) {
                    // The new code is stored before the notice is posted, so a second check with
                    // the same code does not show it again.
                    data.setVersionCode(currentVersionCode);
                    showWhatsNew();
                }
            }
        });
    }

    private void showWhatsNew() {
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showWhatsNew();
            }
        });
    }

    public void setWhatsNewView(WhatsNewView whatsNewView) {
        if (whatsNewView == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = whatsNewView;
    }

    private void checkWhatsNewViewAlreadySetted() {
        if (view == null) {
            throw new IllegalArgumentException("Remember to set a " + WhatsNewView.class.getCanonicalName() + " for this presenter");
        }
    }

    public interface WhatsNewView {
        void showWhatsNew();
    }
}
