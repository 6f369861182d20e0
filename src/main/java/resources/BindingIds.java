package resources;

/** The smart reading mapper's name for {@link LayoutIds}. */
public final class BindingIds extends LayoutIds {
    private BindingIds() {
    }
}
