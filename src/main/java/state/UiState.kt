/*
 * A base state carrying a priority, with three subclasses that add nothing and a shared EmptyState
 * of priority 0.
 */
package state

abstract class UiState(val priority: Int)

class SuccessState(priority: Int) : UiState(priority)

class ErrorState(priority: Int) : UiState(priority)

class FinalState(priority: Int) : UiState(priority)

class EmptyState private constructor() : UiState(0) {
    companion object {
        @JvmField
        val instance = EmptyState()
    }
}
