package wp;

import com.garsavex.parentapp.R;

/** The smart practice container's layout, the one its data-binding mapper binds. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int smart_practice_container = R.layout.activity_smart_practice_container;
}
