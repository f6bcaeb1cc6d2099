package reflectutil

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/**
 * Returns an invariant [KTypeProjection] of [type].
 */
fun TypeProjection(type: KType): KTypeProjection =
    KTypeProjection.invariant(type)
