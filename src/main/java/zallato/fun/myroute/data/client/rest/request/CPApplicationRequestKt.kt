package zallato.`fun`.myroute.data.client.rest.request
