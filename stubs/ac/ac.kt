// ac: the GraphQL client (e_2, Apollo's ApolloClient) under its renamed name: the app's network.HttpClient, which holds it.
package ac

typealias e_2 = network.HttpClient
