<%-- Carte, fragment d'édition back-office : un champ par propriété JSON de YoutubeCardBean --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<%@ include file="/WEB-INF/jsp/social/common/champs.jspf" %>
<% YoutubeCardBean carte = (YoutubeCardBean) cardViewModel.getCardBean(); %>
<%= texte("Titre", "title", carte.getTitle()) %>
<%= choix("Type", "type", carte.getType(), YoutubeCardApi.values()) %>
<%= texte("Requête (SEARCH)", "query", carte.getQuery()) %>
<%= texte("Chaîne (SEARCH)", "channel", carte.getChannel()) %>
<%= texte("Playlist (PLAYLISTITEMS)", "playlist", carte.getPlaylist()) %>
