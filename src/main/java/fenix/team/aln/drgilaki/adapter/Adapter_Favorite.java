/*
 * Reuses Adapter_Train_First_Page unchanged, so favourites get its list handling, card layout,
 * price rules and tap behaviour.
 */
package fenix.team.aln.drgilaki.adapter;

import android.content.Context;

/**
 * The user's favourite trainings, shown as the same cards as the first page: picture, name and
 * price. A tap opens the training's page.
 */
public class Adapter_Favorite extends Adapter_Train_First_Page {

    /**
     * sizescreen is the screen width (Global.getSizeScreen), which the cards already size their
     * pictures by.
     */
    public Adapter_Favorite(Context context, int sizescreen) {
        // The parent measures the screen width itself.
        super(context);
    }
}
