package app.adapters
