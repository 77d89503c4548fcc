package app.route.search
