/*
 * Reads game rules, rooms and a room's participants, and joins a room, all through Retrofit.
 */
package app.network.api

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.data.dto.game.GameRuleDto
import com.bellenor.diamonds.data.dto.game.ParticipantDto
import com.bellenor.diamonds.data.dto.game.JoinGameDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ListApi {
    @GET("rules")
    suspend fun getRules(): Response<List<GameRuleDto>>

    /**
     * Both the room type and the page go as query parameters, type first.
     */
    @GET("rooms")
    suspend fun getRooms(@Query("type") type: String, @Query("page") page: Int): Response<List<GameRoomDto>>

    /**
     * The id fills the {id} segment of the path.
     */
    @GET("rooms/{id}")
    suspend fun getRoom(@Path("id") id: Int): Response<GameRoomDto>

    /**
     * roomId fills the path, and page goes as a query parameter.
     */
    @GET("rooms/{id}/participants")
    suspend fun getParticipants(@Path("id") roomId: Int, @Query("page") page: Int): Response<List<ParticipantDto>>

    @POST("rooms/join")
    suspend fun joinGame(@Body game: JoinGameDto): Response<Any?>
}
