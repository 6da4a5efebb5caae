/*
 * Finds the push component as a system service of the application context.
 */
package group.infotech.android.pushservice.di

import android.content.Context

val Context.di: PushComponent
    get() = applicationContext.getSystemService(PushComponent::class.java) as PushComponent
