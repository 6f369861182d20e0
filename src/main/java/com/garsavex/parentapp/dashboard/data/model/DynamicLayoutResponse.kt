/*
 * Defines the dashboard layout response and converts it into a domain DynamicLayoutEntity in which
 * no field is null. mapToEntity walks the three placeholder slots, one, two and three, and maps
 * each widget the same way. Missing strings become empty strings, a missing priority becomes
 * NO_PRIORITY and a missing animation flag becomes false. A missing slot or widget list becomes an
 * empty list, so callers can iterate without null checks.
 */
package com.garsavex.parentapp.dashboard.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.dashboard.domain.entity.DynamicLayoutEntity
import com.garsavex.parentapp.dashboard.domain.entity.Info
import com.garsavex.parentapp.dashboard.domain.entity.One
import com.garsavex.parentapp.dashboard.domain.entity.Placeholders
import com.garsavex.parentapp.dashboard.domain.entity.Three
import com.garsavex.parentapp.dashboard.domain.entity.Two
import com.garsavex.parentapp.dashboard.domain.entity.WidgetsItem

@Keep
data class DynamicLayoutResponse(
    val placeholders: Placeholders? = null,
    val layoutType: String? = null
)

/**
 * Used as the priority of any widget that arrives without one, which keeps the entity field
 * non-null.
 */
private const val NO_PRIORITY = -1

fun DynamicLayoutResponse.mapToEntity(): DynamicLayoutEntity {
    return DynamicLayoutEntity(
        placeholders = Placeholders(
            one = One(
                widgets = placeholders?.one?.widgets?.map {
                    // A null element in the list still yields a WidgetsItem filled with defaults
                    // instead of being dropped, because every read goes through it?. For example,
                    // a list [null] becomes one item with empty strings, priority -1 and
                    // isAnimated false.
                    WidgetsItem(
                        comparisonType = it?.comparisonType ?: "",
                        showWhen = it?.showWhen ?: "",
                        priority = it?.priority ?: NO_PRIORITY,
                        navigation = it?.navigation ?: "",
                        name = it?.name ?: "",
                        type = it?.type ?: "",
                        info = Info(
                            image = it?.info?.image ?: "",
                            type = it?.info?.type ?: "",
                            title = it?.info?.title ?: "",
                            isAnimated = it?.info?.isAnimated ?: false,
                        ),
                        dataKey = it?.dataKey ?: "",
                    )
                } ?: emptyList(),
            ),
            two = Two(
                widgets = placeholders?.two?.widgets?.map {
                    // This is the same mapping as slot one, so a change to the defaults must be
                    // made in all three copies.
                    WidgetsItem(
                        comparisonType = it?.comparisonType ?: "",
                        showWhen = it?.showWhen ?: "",
                        priority = it?.priority ?: NO_PRIORITY,
                        navigation = it?.navigation ?: "",
                        name = it?.name ?: "",
                        type = it?.type ?: "",
                        info = Info(
                            image = it?.info?.image ?: "",
                            type = it?.info?.type ?: "",
                            title = it?.info?.title ?: "",
                            isAnimated = it?.info?.isAnimated ?: false,
                        ),
                        dataKey = it?.dataKey ?: "",
                    )
                } ?: emptyList(),
            ),
            three = Three(
                widgets = placeholders?.three?.widgets?.map {
                    // Third copy of the per-widget mapping; keep it in step with the other two.
                    WidgetsItem(
                        comparisonType = it?.comparisonType ?: "",
                        showWhen = it?.showWhen ?: "",
                        priority = it?.priority ?: NO_PRIORITY,
                        navigation = it?.navigation ?: "",
                        name = it?.name ?: "",
                        type = it?.type ?: "",
                        info = Info(
                            image = it?.info?.image ?: "",
                            type = it?.info?.type ?: "",
                            title = it?.info?.title ?: "",
                            isAnimated = it?.info?.isAnimated ?: false,
                        ),
                        dataKey = it?.dataKey ?: "",
                    )
                } ?: emptyList(),
            ),
        ),
        layoutType = layoutType ?: "",
    )
}
