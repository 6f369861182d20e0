package learningresourcelayout;

import com.garsavex.parentapp.R;

/** The layouts of learningresource's data-binding mapper (the module's R.layout, now the app's). */
public final class ResourceLayoutIds {
    public static final int activity_learning_resource_container = R.layout.activity_learning_resource_container;
    public static final int fragment_l_r_articulate = R.layout.fragment_l_r_articulate;
    public static final int fragment_lr_resource_selection = R.layout.fragment_lr_resource_selection;
    public static final int fragment_lr_subject_list = R.layout.fragment_lr_subject_list;
    public static final int fragment_lr_unit_selection = R.layout.fragment_lr_unit_selection;
    public static final int list_item_lr_quiz = R.layout.list_item_lr_quiz;
    public static final int list_item_subject_list = R.layout.list_item_subject_list;
    public static final int lr_resource_card_one = R.layout.lr_resource_card_one;
    public static final int lr_resource_card_two = R.layout.lr_resource_card_two;
}
