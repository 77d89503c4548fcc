package app.collection.group
