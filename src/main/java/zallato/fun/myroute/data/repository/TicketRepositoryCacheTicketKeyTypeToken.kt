package zallato.`fun`.myroute.data.repository

import com.google.gson.reflect.TypeToken
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

/**
 * TicketRepositoryの型復元用TypeToken。
 */
internal class TicketRepositoryCacheTicketKeyTypeToken :
    TypeToken<List<MyTicketInfoTicketKey>>()
