// Stand-in for the library component that app/ui6/FontCompatApi29Impl.kt's component factory builds (nothing calls a member of it).
package service

class DefaultService
