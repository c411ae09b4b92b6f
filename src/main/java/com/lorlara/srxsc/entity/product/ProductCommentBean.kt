/*
 * Holds a product's comments, evaluation counts, default evaluations and shown images; the lists
 * default to empty but may be null.
 */
package com.lorlara.srxsc.entity.product

data class ProductCommentBean(
    val data: MutableList<CommentsData>? = arrayListOf(),
    val evaluate_count_arr: EvaluateCountArr? = null,
    val evaluate_default: MutableList<ProductEvaluateDefault>? = arrayListOf(),
    val show_images: List<String>? = arrayListOf()
)
