// api: androidx.hilt.work's HiltWorkerFactory under a renamed name (hilt-work is not served): holds the assisted worker factories by worker class name.
package api

class ApiService(val workerFactories: Map<*, *>)
