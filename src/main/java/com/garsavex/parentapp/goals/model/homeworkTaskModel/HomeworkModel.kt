package com.garsavex.parentapp.goals.model.homeworkTaskModel

import com.garsavex.parentapp.goals.model.Goal
import kotlinx.parcelize.Parcelize

/** A homework task from the goals API; nothing reads its fields, so it has none. */
@Parcelize
class HomeworkModel : Goal
