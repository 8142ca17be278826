/*
 * Private extension requesting one page number straight from the holder's api.
 */
package app.network.requests

private suspend fun ListApiHolder.fetchPage(page: Int) = api.fetchPage(page = page)
