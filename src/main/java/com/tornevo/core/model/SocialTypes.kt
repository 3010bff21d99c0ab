package com.tornevo.core.model

/** The kind of social entry a [SocialHelpModel] row stands for. */
enum class SocialTypes
