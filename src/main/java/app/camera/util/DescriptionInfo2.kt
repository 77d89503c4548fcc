package app.camera.util

/** What a feature summary item's description opens: a web page (WebDescription) or a detail (DetailDescription). */
abstract class DescriptionInfo2
