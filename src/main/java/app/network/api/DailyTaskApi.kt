/*
 * Fetches the daily task list with one GET; DailyTasksFetchCall invokes it.
 */
package app.network.api

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.daily_task.DailyTaskDto
import retrofit2.http.GET

interface DailyTaskApi {
    @GET("daily-tasks")
    suspend fun getDailyTasks(): Response<List<DailyTaskDto>>
}
