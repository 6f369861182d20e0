/*
 * Parcelable pair of product code and price, with Parcel code generated by @Parcelize.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDetails(
    val productCode: Int,
    val productPrice: Int
) : Parcelable
