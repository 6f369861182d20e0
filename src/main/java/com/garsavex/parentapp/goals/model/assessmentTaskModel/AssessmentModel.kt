package com.garsavex.parentapp.goals.model.assessmentTaskModel

import com.garsavex.parentapp.goals.model.Goal
import kotlinx.parcelize.Parcelize

/** An assessment task from the goals API; nothing reads its fields, so it has none. */
@Parcelize
class AssessmentModel : Goal
