package app.movies.item

import app.download.dao.EpisodeDownloadDao
import app.download.dao.MoviesDownloadDao
import app.download.item.DownloadPreviewItem
import app.download.item.EpisodeDownloadItem
import app.download.item.MoviesDownloadItem
import app.download.item.SeriesDownloadItem
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import app.util.asLong
import app.util.toDownloadState

/**
 * Stored downloads to list rows, and server download info to the records that are stored.
 */
fun mapToMovieDownloadItem(entity: MoviesDownloadEntity) = MoviesDownloadItem(mapToDownloadPreviewItem(entity))

/**
 * A series row starts with no episodes.
 */
fun mapToSeriesDownloadItem(entity: MoviesDownloadEntity) = SeriesDownloadItem(mapToDownloadPreviewItem(entity), emptyList())

/**
 * Movie rows and series rows share this preview.
 */
private fun mapToDownloadPreviewItem(entity: MoviesDownloadEntity) = DownloadPreviewItem(
    entity.id.toString(), entity.type, entity.title, entity.detail, entity.thumbnail, entity.expiresIn,
    entity.download, entity.videoName, entity.videoUrl, entity.filePath, entity.fileId, entity.fileSize
)

/**
 * Both the parent movie id and the episode id become Strings.
 */
fun mapToEpisodeDownloadItem(entity: EpisodeDownloadEntity) = EpisodeDownloadItem(
    entity.movieID.toString(), entity.id.toString(), entity.title, entity.detail, entity.thumbnail, entity.expiresIn,
    entity.download, entity.videoName, entity.videoUrl, entity.filePath, entity.fileId, entity.fileSize
)

// The file fields are filled in once the file is downloaded.
fun mapToMoviesDownloadEntity(dao: MoviesDownloadDao) = MoviesDownloadEntity(
    dao.id, dao.type, dao.title, dao.detail, dao.thumbnail, dao.expiresIn, dao.download.toDownloadState(),
    dao.videoName, dao.videoUrl, "", "", 0, ""
)

/**
 * Takes twelve values where the movie record takes thirteen; there is no trailing string.
 */
fun mapToEpisodeDownloadEntity(dao: EpisodeDownloadDao) = EpisodeDownloadEntity(
    dao.movieId, dao.id, dao.title, dao.detail, dao.thumbnail, dao.expiresIn, dao.download.toDownloadState(),
    dao.videoName, dao.videoUrl, "", "", 0
)

// A listed download back to its stored record, to delete it.
fun mapToMoviesDownloadEntity(item: DownloadPreviewItem) = MoviesDownloadEntity(
    item.id.asLong(), item.type, item.title, item.detail, item.thumbnail, item.expiresIn, item.download,
    item.videoName, item.videoUrl, item.filePath, item.fileId, item.fileSize, ""
)

/**
 * asLong turns the row's String ids back into the Longs the entity holds, and the row's file path,
 * id and size are kept.
 */
fun mapToEpisodeDownloadEntity(item: EpisodeDownloadItem) = EpisodeDownloadEntity(
    item.movieId.asLong(), item.id.asLong(), item.title, item.detail, item.thumbnail, item.expiresIn, item.download,
    item.videoName, item.videoUrl, item.filePath, item.fileId, item.fileSize
)
