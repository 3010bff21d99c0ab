/*
 * One click listener that serves two unrelated uses, chosen by the constructor that built it. Kind
 * 0 reports a question tap on a TestQuestionScreen to that screen's listener. Kind 1 forwards a
 * chat message view click to a listener looked up in a SparseArray. The target, primary and
 * secondary fields are generic slots whose meaning depends on kind, so onClick casts them back to
 * the types the matching constructor stored.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import app.logging.Logger;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for the question screen form and 1 for the message form. Any
     * other value makes onClick do nothing.
     */
    public final int kind;
    public final Object target;
    public final int index;
    public final Object primary;
    public final Object secondary;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TestQuestionScreen screen = (TestQuestionScreen) this.target;
                TestQuestionCombinedModel testQuestionCombinedModel = (TestQuestionCombinedModel) this.primary;
                int i = (int) this.index;
                TestQuestionCombinedModel testQuestionCombinedModel1 = (TestQuestionCombinedModel) this.secondary;
                Logger.log("Test : " + testQuestionCombinedModel.toString() + " " + i);
                if (screen.listener != null) {
                    // With the secondary language on, the secondary model and the secondary
                    // question list are reported; otherwise the primary ones are. Both use the
                    // same index i. Nothing happens when the screen has no listener.
                    if (screen.settings.isSecondaryLanguage()) {
                        screen.listener.onQuestionSelected(testQuestionCombinedModel1.getQuestionModel(), screen.buildQuestionData(screen.secondaryQuestions), i);
                        return;
                    }
                    screen.listener.onQuestionSelected(testQuestionCombinedModel.getQuestionModel(), screen.buildQuestionData(screen.primaryQuestions), i);
                    return;
                }
                return;
            case 1:
                // Forward the click to the listener registered under this key
                ((MessagesListAdapter.OnMessageViewClickListener) ((SparseArray) this.target).get(this.index)).onMessageViewClick((View) this.primary, (IMessage) this.secondary);
                return;
            default:
                return;
        }
    }

    public ActionClickListener(TestQuestionScreen testQuestionScreen, TestQuestionCombinedModel testQuestionCombinedModel, int i, TestQuestionCombinedModel testQuestionCombinedModel2) {
        kind=0;
        target = testQuestionScreen;
        primary = testQuestionCombinedModel;
        index = i;
        secondary = testQuestionCombinedModel2;
    }
    public ActionClickListener(SparseArray sparseArray, int i, View view, Object obj) {
        kind=1;
        target = sparseArray;
        index = i;
        primary = view;
        secondary = obj;
    }

}
