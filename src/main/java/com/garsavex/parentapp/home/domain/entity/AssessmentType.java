/*
 * Assessment kinds paired with string codes returned by getType; a code can differ from its
 * constant name, as PDF_ASM gives assessment-pdf.
 */
package com.garsavex.parentapp.home.domain.entity;

public enum AssessmentType {
    PDF_ASM("assessment-pdf"),
    JUNGROO_ASM("assessment-jungroo"),
    ELGA_BOY("BOY"),
    MOY("MOY"),
    EOY("EOY"),
    TEACHER_LED("Teacher led"),
    LEAD_LED("LEAD led"),
    UNIT("Unit");
    private final String type;

    AssessmentType(String i){
        type = i;
    }

    public String getType() {
        return type;
    }
}
