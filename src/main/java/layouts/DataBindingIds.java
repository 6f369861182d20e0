package layouts;

import com.garsavex.parentapp.R;

/** The layouts of practicetest's data-binding mapper (the module's R.layout, now the app's). */
public final class DataBindingIds {
    public static final int activity_practice_test_container = R.layout.activity_practice_test_container;
    public static final int fragment_p_t_list = R.layout.fragment_p_t_list;
    public static final int fragment_p_t_question = R.layout.fragment_p_t_question;
    public static final int fragment_p_t_result = R.layout.fragment_p_t_result;
    public static final int fragment_p_t_units = R.layout.fragment_p_t_units;
    public static final int item_layout_pt = R.layout.item_layout_pt;
    public static final int item_layout_subjects = R.layout.item_layout_subjects;
    public static final int item_layout_units = R.layout.item_layout_units;
    public static final int pt_footer_options_list = R.layout.pt_footer_options_list;
    public static final int pt_list_item_quiz_options = R.layout.pt_list_item_quiz_options;
}
