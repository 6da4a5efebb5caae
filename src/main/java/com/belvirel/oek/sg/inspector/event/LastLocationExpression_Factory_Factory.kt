/*
 * Builds the expression factory registered under "sg-last-location" for the dependency graph. Each
 * get resolves the expression provider and wraps that expression in a new factory, and create only
 * stores the provider.
 */
package com.belvirel.oek.sg.inspector.event

import dagger.internal.Factory
import dagger.internal.Provider

class LastLocationExpression_Factory_Factory(
  private val expression: Provider<LastLocationExpression>
) : Factory<LastLocationExpression.Factory> {

  override fun get(): LastLocationExpression.Factory {
    // Whether the expression inside is shared depends on how the injected provider is scoped.
    return newInstance(expression.get())
  }

  companion object {
    @JvmStatic
    fun create(expression: Provider<LastLocationExpression>): LastLocationExpression_Factory_Factory {
      return LastLocationExpression_Factory_Factory(expression)
    }

    fun newInstance(expression: LastLocationExpression): LastLocationExpression.Factory {
      return LastLocationExpression.Factory(expression)
    }
  }
}
