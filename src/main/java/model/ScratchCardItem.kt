package model

/**
 * A page of the value-calculation list: a scratch card (VCListEntity) or, last, the share page
 * (SharePageEntity).
 */
typealias ScratchCardItem = Any
