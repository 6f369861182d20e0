/*
 * Maps the image tutorial response into the entity the screen uses, copying the header page and
 * skippedAt field by field.
 */
package com.garsavex.parentapp.genie.data.model

import com.garsavex.parentapp.genie.domain.entity.HeaderPage as HeaderPageEntity
import com.garsavex.parentapp.genie.domain.entity.ImageTutorialEntity
import com.garsavex.parentapp.genie.domain.entity.ImageTutorialsItem as ImageTutorialsItemEntity

/**
 * The server's image tutorial as the screen uses it; null slides are dropped.
 */
fun ImageTutorialResponse.mapToEntity(): ImageTutorialEntity {
    return ImageTutorialEntity(
        imageTutorialItems = imageTutorials?.filterNotNull()?.map {
            // Slides keep the server's order. A list [a, null, b] yields two items, and a null
            // list stays null.
            ImageTutorialsItemEntity(imageUrl = it.imageUrl, id = it.id, order = it.order)
        },
        headerPage = headerPage?.let {
            // A missing header page stays null; a present one has all five fields copied
            // unchanged.
            HeaderPageEntity(
                sectionTitle = it.sectionTitle,
                welcomeImg = it.welcomeImg,
                welcomeMessage = it.welcomeMessage,
                getStartedBtn = it.getStartedBtn,
                sectionDescription = it.sectionDescription
            )
        },
        skippedAt = skippedAt
    )
}
