package resources;

import com.garsavex.parentapp.R;

/** The layout ids the data-binding mappers and screens name, as the app's R gives them. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_smart_practice_container = R.layout.activity_smart_practice_container;
    public static final int frag_articulate_show_solution = R.layout.frag_articulate_show_solution;
    public static final int fragment_articulate_question = R.layout.fragment_articulate_question;
    public static final int fragment_h5p_question = R.layout.fragment_h5p_question;
    public static final int fragment_objective_question = R.layout.fragment_objective_question;
    public static final int fragment_question_container = R.layout.fragment_question_container;
    public static final int fragment_question_list = R.layout.fragment_question_list;
    public static final int fragment_subjective_question = R.layout.fragment_subjective_question;
    public static final int fragment_unit_list = R.layout.fragment_unit_list;
    public static final int item_option_grid = R.layout.item_option_grid;
    public static final int item_option_linear = R.layout.item_option_linear;
    public static final int item_part_name = R.layout.item_part_name;
    public static final int item_question_number = R.layout.item_question_number;
    public static final int item_question_number_nav = R.layout.item_question_number_nav;
    public static final int layout_ask_doubt = R.layout.layout_ask_doubt;
    public static final int layout_info_already_attempted = R.layout.layout_info_already_attempted;
    public static final int layout_question_container = R.layout.layout_question_container;
    public static final int layout_question_list = R.layout.layout_question_list;
    public static final int layout_scenario = R.layout.layout_scenario;
    public static final int layout_solution_sheet = R.layout.layout_solution_sheet;
    public static final int list_item_part = R.layout.list_item_part;
    public static final int list_item_question_grid = R.layout.list_item_question_grid;
    public static final int list_item_question_grid_articulate = R.layout.list_item_question_grid_articulate;
    public static final int list_item_subject_sp = R.layout.list_item_subject_sp;
    public static final int list_item_unit_list = R.layout.list_item_unit_list;
}
