package app.ticket.data2

/** One kind of the MPM scan check's answer that the my-ticket screen tells apart (ValidationError is one). */
interface AccountTypeRepository
