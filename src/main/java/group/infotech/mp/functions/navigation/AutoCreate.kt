package group.infotech.mp.functions.navigation

/** Marks a function implementation that the function creation component creates by its constructor. */
annotation class AutoCreate
