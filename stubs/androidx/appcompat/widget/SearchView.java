// Stand-in for appcompat's SearchView (not served here): only the views and flag that the
// dropdown layout listener reads, which the real class keeps package-private under these names.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

/** A search box: the search plate holding the query text view, beside the dropdown anchor. */
public class SearchView extends LinearLayout {
    /** The query text view, whose suggestions drop down below the anchor. */
    public final AutoCompleteTextView k0;
    /** The view the dropdown lines up with. */
    public final View s0;
    /** The search plate around the query text. */
    public final LinearLayout m0;
    /** Whether suggestions show an icon, which needs room at the dropdown's start. */
    public final boolean H0;

    public SearchView(Context context, boolean iconInSuggestions) {
        super(context);
        k0 = new AutoCompleteTextView(context);
        s0 = new View(context);
        m0 = new LinearLayout(context);
        H0 = iconInSuggestions;
        m0.addView(k0);
        addView(s0);
        addView(m0);
    }
}
