package group.infotech.mp.screen

data class Screen(val id: Long, val code: String)
