package animation

import androidx.paging.PagingConfig

/** The home's section pages: five sections a page, without placeholders (the list shows only loaded sections). */
@Suppress("FunctionName")
fun SectionPagingConfig(): PagingConfig = PagingConfig(pageSize = 5, enablePlaceholders = false)
