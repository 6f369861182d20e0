package learningresourcelayout;

import resources.LayoutIds;

/** The learning-resource mapper's name for {@link LayoutIds}. */
public final class ResourceLayoutIds extends LayoutIds {
    private ResourceLayoutIds() {
    }
}
