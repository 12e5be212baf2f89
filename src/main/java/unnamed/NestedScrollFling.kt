/*
 * Routes fling velocities between two nested-scroll nodes. The primary node gets preFling and
 * postFling once it resolves. The secondary receives only postFling, and only when the primary
 * does not resolve. With neither node, both calls return a zero velocity.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollFling {
    /**
     * By default this reads the scope field at call time, so getScope throws until that field or a
     * replacement lambda yields a non-null scope.
     */
    var scopeHolder: () -> CoroutineScope? = { scope }

    var primary: NestedScrollNode? = null

    var secondary: NestedScrollNode? = null

    // A field, not a property: its getter would clash with getScope() on the JVM.
    @JvmField
    var scope: CoroutineScope? = null

    suspend fun postFling(consumed: Velocity, available: Velocity): Velocity {
        val primaryNode = primary?.resolveNode()

        return if (primaryNode == null) {
            secondary?.postFling(consumed, available) ?: Velocity(0L)
        } else {
            val resolvedNode = primary?.resolveNode()
            resolvedNode?.postFling(consumed, available) ?: Velocity(0L)
        }
    }

    suspend fun preFling(available: Velocity): Velocity {
        val primaryNode = primary?.resolveNode()
        return if (primaryNode != null) {
            primaryNode.preFling(available)
        } else {
            Velocity(0L)
        }
    }

    fun getScope(): CoroutineScope {
        val currentScope = scopeHolder()
        return if (currentScope != null) {
            currentScope
        } else {
            throw IllegalStateException(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )
        }
    }
}
