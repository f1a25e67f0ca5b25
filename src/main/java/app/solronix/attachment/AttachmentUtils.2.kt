// Pieces of AttachmentUtils.kt that copy library internals with no public form (ML Kit's recognizer set-up,
// foundation layout's weighted measure); moved unchanged out of it, they stay out of the build.
package app.solronix.attachment

import com.google.android.gms.internal.mlkit_vision_text_common.zzun
import i0.q0_2
import java.util.concurrent.Executor
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.max
import kotlin.math.min

fun createRecognizer(options: G7.c_2): J7.m_2 {
    val provider = C7.i_2.c().a(J7.n::class.java)
    val recognizer = provider.a.get(options) as J7.c_2
    var executor = options.b()
    val selector = provider.b
    if (executor == null) {
        executor = selector.a.get() as Executor
    }
    val logger = zzun.zzb(options.d())
    return J7.m_2(recognizer, executor, logger, options)
}

// Measures children without weight first, then splits the remaining main axis space among weighted children.
fun measureWithWeights(
    policy: q0_2,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    arrangementSpacing: Int,
    measureScope: MeasureScope,
    measurables: List<*>,
    placeables: Array<Placeable?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffset: IntArray?,
    currentLineIndex: Int,
): MeasureResult {
    val arrangementSpacingPx = arrangementSpacing.toLong()
    val subSize = endIndex - startIndex
    val childrenMainAxisSize = IntArray(subSize)
    var totalWeight = 0f
    var weightChildrenCount = 0
    var fixedSpace = 0
    var spaceAfterLastNoWeight = 0
    var crossAxisSpace = 0
    for (i in startIndex until endIndex) {
        val child = measurables[i] as Measurable
        val weight = J3.c_2.E(J3.c_2.D(child))
        if (weight > 0f) {
            totalWeight += weight
            weightChildrenCount++
        } else {
            val remaining = mainAxisMax - fixedSpace
            val placeable = placeables[i] ?: child.measure(
                policy.b(
                    0,
                    if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else if (remaining < 0) 0 else remaining,
                    crossAxisMax,
                    false,
                )
            )
            val mainAxisSize = policy.e(placeable)
            val crossAxisSize = policy.a(placeable)
            childrenMainAxisSize[i - startIndex] = mainAxisSize
            var available = remaining - mainAxisSize
            if (available < 0) {
                available = 0
            }
            // The spacing after a fixed child is capped by the space left, so it never pushes past
            // mainAxisMax.
            spaceAfterLastNoWeight = min(arrangementSpacing, available)
            fixedSpace += mainAxisSize + spaceAfterLastNoWeight
            crossAxisSpace = max(crossAxisSpace, crossAxisSize)
            placeables[i] = placeable
        }
    }
    val weightedSpace: Int
    if (weightChildrenCount == 0) {
        // With no weighted children, the spacing after the last fixed child is dropped.
        fixedSpace -= spaceAfterLastNoWeight
        weightedSpace = 0
    } else {
        // On an unbounded main axis, weighted children share mainAxisMin instead.
        val targetSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin
        val arrangementSpacingTotal = (weightChildrenCount - 1) * arrangementSpacingPx
        // For example, target 100, fixed 40, spacing 5 and three weight-1 children give 100 - 40 -
        // 10 = 50 and a unit of 16.67.
        var remainingToTarget = targetSpace - fixedSpace - arrangementSpacingTotal
        if (remainingToTarget < 0L) {
            remainingToTarget = 0L
        }
        val weightUnitSpace = remainingToTarget / totalWeight
        // Rounding each share to 17 leaves a remainder of 50 - 51 = -1.
        var remainder = remainingToTarget
        for (i in startIndex until endIndex) {
            val itemWeight = J3.c_2.E(J3.c_2.D(measurables[i] as Measurable))
            val weightedSize = weightUnitSpace * itemWeight
            try {
                remainder -= Math.round(weightedSize).toLong()
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(
                    "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/297974033 mainAxisMax " +
                        mainAxisMax + "mainAxisMin " + mainAxisMin + "targetSpace " + targetSpace +
                        "arrangementSpacingPx " + arrangementSpacingPx + "weightChildrenCount " +
                        weightChildrenCount + "fixedSpace " + fixedSpace + "arrangementSpacingTotal " +
                        arrangementSpacingTotal + "remainingToTarget " + remainingToTarget + "totalWeight " +
                        totalWeight + "weightUnitSpace " + weightUnitSpace + "itemWeight " + itemWeight +
                        "weightedSize " + weightedSize
                ).initCause(e)
            }
        }
        var weightedChildrenSize = 0
        for (i in startIndex until endIndex) {
            if (placeables[i] == null) {
                val child = measurables[i] as Measurable
                val parentData = J3.c_2.D(child)
                val weight = J3.c_2.E(parentData)
                check(weight > 0f) { "All weights <= 0 should have placeables" }
                // The remainder is paid out one pixel per child in order, so the first child gets
                // 16 and the others 17, totalling 50.
                val remainderUnit = java.lang.Long.signum(remainder)
                remainder -= remainderUnit.toLong()
                val weightedSize = weightUnitSpace * weight
                val childMainAxisSize = max(0, Math.round(weightedSize) + remainderUnit)
                val childConstraints: Long
                try {
                    val fill = if (parentData != null) parentData.b else true
                    // A child with fill turned off gets a minimum of 0 and may end up smaller than
                    // its share.
                    val childMainAxisMin = if (fill && childMainAxisSize != Int.MAX_VALUE) childMainAxisSize else 0
                    childConstraints = policy.b(childMainAxisMin, childMainAxisSize, crossAxisMax, true)
                } catch (e: IllegalArgumentException) {
                    throw IllegalArgumentException(
                        "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/300280216 mainAxisMax " +
                            mainAxisMax + "mainAxisMin " + mainAxisMin + "targetSpace " + targetSpace +
                            "arrangementSpacingPx " + arrangementSpacingPx + "weightChildrenCount " +
                            weightChildrenCount + "fixedSpace " + fixedSpace + "arrangementSpacingTotal " +
                            arrangementSpacingTotal + "remainingToTarget " + remainingToTarget + "totalWeight " +
                            totalWeight + "weightUnitSpace " + weightUnitSpace + "weight " + weight +
                            "weightedSize " + weightedSize + "crossAxisDesiredSize nullremainderUnit " +
                            remainderUnit + "childMainAxisSize " + childMainAxisSize
                    ).initCause(e)
                }
                val placeable = child.measure(androidx.compose.ui.unit.Constraints(childConstraints))
                val mainAxisSize = policy.e(placeable)
                val crossAxisSize = policy.a(placeable)
                childrenMainAxisSize[i - startIndex] = mainAxisSize
                weightedChildrenSize += mainAxisSize
                crossAxisSpace = max(crossAxisSpace, crossAxisSize)
                placeables[i] = placeable
            }
        }
        // The weighted part is clamped to what the fixed children left, never below 0.
        weightedSpace = (weightedChildrenSize + arrangementSpacingTotal).toInt().coerceIn(0, mainAxisMax - fixedSpace)
    }
    val mainAxisSize = fixedSpace + weightedSpace
    // The layout is never smaller than mainAxisMin or negative.
    val mainAxisLayoutSize = max(if (mainAxisSize < 0) 0 else mainAxisSize, mainAxisMin)
    val crossAxisLayoutSize = max(crossAxisSpace, max(crossAxisMin, 0))
    val mainAxisPositions = IntArray(subSize) { 0 }
    policy.j(mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions, measureScope)
    return policy.h(
        placeables,
        measureScope,
        mainAxisPositions,
        mainAxisLayoutSize,
        crossAxisLayoutSize,
        crossAxisOffset,
        currentLineIndex,
        startIndex,
        endIndex,
    )
}
